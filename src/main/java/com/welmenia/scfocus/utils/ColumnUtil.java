/*
 * Filters and reorders lists of page column models and answers questions about the columns
 * currently shown. The list methods change the caller's list in place. They scan from the end so
 * that a removal does not shift indexes still to be visited. The check methods read the shown,
 * video and audio channel lists and the current page positions from the ConstantHolder singleton,
 * and return false when the relevant list is empty.
 */
package com.welmenia.scfocus.utils;

import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.beans.model.PageConfigModel;

import java.util.ArrayList;
import java.util.List;

public class ColumnUtil {
    /**
     * app能解析的栏目类型
     */
    private static final int[] COLUMN_TYPE_ARRAY = {0, 1, 2, 3, 4, 5, 6, 30, 8, 9, 10, 33, 31, 300};
    /**
     * 获取固定栏目
     */
    public static List<PageConfigModel> getFixedColumn(List<PageConfigModel> pageConfigModels) {
        // Keeps the relative order of fixed entries; an empty input gives an empty list.
        List<PageConfigModel> fixedModels = new ArrayList<>();
        for (int i = 0; i < pageConfigModels.size(); i++) {
            if (pageConfigModels.get(i).getIsFixed() == 1) {
                fixedModels.add(pageConfigModels.get(i));
            }
        }
        return fixedModels;
    }

    /**
     * 按照固定栏目排序
     */
    public static void orderColumnByFixTab(List<PageConfigModel> pageConfigModels) {
        // Fixed entries are collected before they are removed and are then reinserted at the front
        // in their original order, e.g. [A, B*, C, D*] becomes [B*, D*, A, C], with * marking
        // isFixed == 1.
        List<PageConfigModel> fixedModels = getFixedColumn(pageConfigModels);
        for (int i = pageConfigModels.size() - 1; i >= 0; i--) {
            if (pageConfigModels.get(i).getIsFixed() == 1) {
                pageConfigModels.remove(i);
            }
        }

        pageConfigModels.addAll(0, fixedModels);
    }

    /**
     * 获取默认栏目位置
     */
    public static int getDefaultColumnPos(List<PageConfigModel> pageConfigModels) {
        // The first entry with weight 1 wins; with no such entry, or an empty list, position 0 is
        // returned.
        for (int i = 0; i < pageConfigModels.size(); i++) {
            if (pageConfigModels.get(i).getWeight() == 1) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 移除app不能解析的栏目
     */
    public static void removeUnResolveColumn(List<PageConfigModel> pageConfigModels){
        for (int i = pageConfigModels.size() - 1; i >= 0; i--) {
            PageConfigModel model = pageConfigModels.get(i);
            boolean isContain = false;
            for (int columnType : COLUMN_TYPE_ARRAY) {
                if (model.getNodeType() == columnType) {
                    isContain = true;
                    break;
                }
            }
            if (!isContain) {
                pageConfigModels.remove(i);
            }
        }
    }

    public static void removeUnResolveAudioColumn(List<PageConfigModel> pageConfigModels) {
        for (int i = pageConfigModels.size() - 1; i >= 0; i--) {
            // Keeps only node types 113, 109 and 112; every other entry is removed.
            if (pageConfigModels.get(i).getNodeType() != 113 && pageConfigModels.get(i).getNodeType() != 109
                    && pageConfigModels.get(i).getNodeType() != 112) {
                pageConfigModels.remove(i);
            }
        }
    }

    /**
     * 判断当前显示栏目是否是特殊类型
     */
    public static boolean checkCurColumnType(int nodeType) {
        // The stored page position is used directly as an index, so it must lie within the shown
        // channel list whenever that list is non-empty.
        int pos = ConstantHolder.getInstance().getCurMainPagePos();
        if (!ListUtils.isListValued(ConstantHolder.getInstance().getChannelShow())) {
            return false;
        } else {
            return ConstantHolder.getInstance().getChannelShow().get(pos).getNodeType() == nodeType;
        }
    }

    /**
     * 判断栏目中是否包含某个类型
     */
    public static boolean checkShowColumnContains(int nodeType) {
        if (!ListUtils.isListValued(ConstantHolder.getInstance().getChannelShow())) {
            return false;
        } else {
            for (int i = 0; i < ConstantHolder.getInstance().getChannelShow().size(); i++) {
                if (ConstantHolder.getInstance().getChannelShow().get(i).getNodeType() == nodeType) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 判断当前显示栏目是否是特殊类型
     */
    public static boolean checkVideoColumnType(int nodeType) {
        // Same index rule as checkCurColumnType, applied to the video page position and the video
        // channel list.
        int pos = ConstantHolder.getInstance().getCurVideoPagePos();
        if (!ListUtils.isListValued(ConstantHolder.getInstance().getVideoChannel())) {
            return false;
        } else {
            return ConstantHolder.getInstance().getVideoChannel().get(pos).getNodeType() == nodeType;
        }
    }

    /**
     * 判断当前显示栏目是否是特殊类型
     */
    public static boolean checkAudioColumnType(int nodeType) {
        int pos = ConstantHolder.getInstance().getCurAudioPagePos();
        if (!ListUtils.isListValued(ConstantHolder.getInstance().getAudioChannel())) {
            return false;
        } else {
            return ConstantHolder.getInstance().getAudioChannel().get(pos).getNodeType() == nodeType;
        }
    }

    /**
     * 查找并移除“本地”栏目
     */
    public static PageConfigModel removeLocalColumn(List<PageConfigModel> channelShowHacking, List<PageConfigModel> channelHacking) {
        // Only the last nodeType 8 entry of each list is removed, because each scan stops at its
        // first hit from the end. If both lists hold one, the model returned is the one from the
        // second list. The result is null when neither list has one.
        PageConfigModel localModuleModel = null;
        for (int i = channelShowHacking.size() - 1; i >= 0; i--) {
            if (channelShowHacking.get(i).getNodeType() == 8) {
                localModuleModel = channelShowHacking.get(i);
                channelShowHacking.remove(i);
                break;
            }
        }

        for (int i = channelHacking.size() - 1; i >= 0; i--) {
            if (channelHacking.get(i).getNodeType() == 8) {
                localModuleModel = channelHacking.get(i);
                channelHacking.remove(i);
                break;
            }
        }

        return localModuleModel;
    }
}
