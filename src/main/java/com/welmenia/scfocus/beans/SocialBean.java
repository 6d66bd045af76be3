package com.welmenia.scfocus.beans;

/**
 * Like, comment and collection state of an item; the same reply as NewsSocialBean plus the
 * collection.
 */
public class SocialBean extends NewsSocialBean {

    private boolean isCollection;
    private int collectionCount;

    public boolean isCollection() {
        return isCollection;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }
}
