package com.welmenia.scfocus;

/**
 * Just a class to have something to change for super class if nothing else changes on it. It is
 * used by data binding library.
 */
public class DataBindingTriggerClass {
}
