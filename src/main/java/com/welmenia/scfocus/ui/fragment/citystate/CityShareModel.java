/*
 * Holds the city level list that the list-mode and map-mode fragments share through an
 * activity-scoped ViewModel. It starts empty, so map lookups find nothing until the list mode has
 * loaded.
 */
package com.welmenia.scfocus.ui.fragment.citystate;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.welmenia.scfocus.beans.model.CityLevelModel;

import java.util.ArrayList;
import java.util.List;

public class CityShareModel extends AndroidViewModel {
    protected List<CityLevelModel> cityLevelModelModels = new ArrayList<>();

    public CityShareModel(@NonNull Application application) {
        super(application);
    }
}
