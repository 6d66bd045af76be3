package com.tordenix.rum.core.model.network;

/**
 * A resource held by InnerManager; nothing stores one yet.
 */
public class ResourceBean {
}
