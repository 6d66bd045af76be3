/*
 * Keeps an ordered list of LayerEvent listeners without duplicates and calls each in turn with an
 * event and a code; sendEmptyMsg passes -1 as the code.
 */
package com.welmenia.scfocus.superwidget.base.shortvideo;

import java.util.ArrayList;
import java.util.List;

public class LayerMessenger {
    private final List<LayerEvent> mEventList = new ArrayList<>();

    public void sendEmptyMsg(int event){
        // A listener that calls addEvent, removeEvent or clearEvent during dispatch may make the
        // ArrayList iterator throw ConcurrentModificationException.
        for(LayerEvent layerEvent: mEventList){
            layerEvent.onLayerEvent(event, -1);
        }
    }

    public void sendCode(int event, int code){
        for(LayerEvent layerEvent: mEventList){
            layerEvent.onLayerEvent(event, code);
        }
    }

    public void addEvent(LayerEvent layerEvent){
        if(!mEventList.contains(layerEvent)){
            mEventList.add(layerEvent);
        }
    }

    public void removeEvent(LayerEvent layerEvent){
        mEventList.remove(layerEvent);
    }

    public void clearEvent(){
        mEventList.clear();
    }
}
