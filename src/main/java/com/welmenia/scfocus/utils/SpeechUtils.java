/*
 * Wraps one shared Android TextToSpeech engine behind a lazily created singleton. The engine is
 * set to Chinese at normal pitch and rate only after its init callback reports success. speakText
 * flushes queued speech, and when speak returns ERROR it shuts the engine down and builds a new
 * one that speaks the text once it initializes. close releases the engine and clears the
 * singleton, so the next getInstance builds a fresh one. ismServiceConnectionUsable inspects an
 * engine's private connection field by reflection.
 */
package com.welmenia.scfocus.utils;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.welmenia.scfocus.application.BaseApplication;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.UUID;

public class SpeechUtils {

    private static final String TAG = "SpeechUtils";

    private static SpeechUtils singleton;

    public static SpeechUtils getInstance() {
        if (singleton == null) {
            synchronized (SpeechUtils.class) {
                if (singleton == null) {
                    singleton = new SpeechUtils();
                }
            }
        }
        return singleton;
    }

    private TextToSpeech textToSpeech;


    public SpeechUtils() {
        // Language, pitch and rate are set only in the success callback, so a failed init leaves
        // the engine with no settings from this class.
        textToSpeech = new TextToSpeech(BaseApplication.getContext(), status -> {
            if (status == TextToSpeech.SUCCESS) {
                if (textToSpeech != null) {
                    //设置朗读语言
                    textToSpeech.setLanguage(Locale.CHINA);
                    //设置音调
                    textToSpeech.setPitch(1.0f);
                    //设置语速
                    textToSpeech.setSpeechRate(1.0f);
                }
            }
        });
    }

    public static boolean ismServiceConnectionUsable(TextToSpeech tts) {
        // A null engine counts as unusable.
        if (tts == null) {
            return false;
        }
        boolean isConnected = true;
        // The result is false only when a declared field named mServiceConnection, of type
        // TextToSpeech$Connection, exists and reads as null. If no such field exists or reading it
        // throws, the result stays true.
        Field[] tmpField = tts.getClass().getDeclaredFields();
        for(int i = 0;i<tmpField.length;i++){
            // Every field is made accessible so that the private connection field can be read
            // below.
            tmpField[i].setAccessible(true);
            if(TextUtils.equals("mServiceConnection", tmpField[i].getName())
                    && TextUtils.equals("android.speech.tts.TextToSpeech$Connection", tmpField[i].getType().getName())){
                try {
                    if(tmpField[i].get(tts)==null){
                        isConnected =false;
                        LogUtils.e("*******反射判断 TTS -> mServiceConnection == null*******");
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return isConnected;
    }

    public void setListener(UtteranceProgressListener listener) {
        textToSpeech.setOnUtteranceProgressListener(listener);

    }

    public void speakText(String text) {
        if (textToSpeech != null) {
            // QUEUE_FLUSH drops anything already queued, and each call uses a random utterance id.
            int ret= textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, UUID.randomUUID().toString());
            if (ret == TextToSpeech.ERROR){
                // The replacement engine gets the same settings and speaks the text once it
                // initializes. A listener set earlier through setListener is not applied to it.
                textToSpeech.shutdown();
                textToSpeech = new TextToSpeech(BaseApplication.getContext(), status -> {
                    if (status == TextToSpeech.SUCCESS && textToSpeech != null) {

                        //设置朗读语言
                        textToSpeech.setLanguage(Locale.CHINA);
                        //设置音调
                        textToSpeech.setPitch(1.0f);
                        //设置语速
                        textToSpeech.setSpeechRate(1.0f);
                            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null,UUID.randomUUID().toString());

                    }
                });
            }
        }
    }

    public void close() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
            // Clearing the singleton lets getInstance create a new instance with a new engine
            // after close.
            singleton = null;
        }
    }

    public void stop() {
        if (textToSpeech!=null) {
            textToSpeech.stop();
        }
    }

    public boolean isSpeaking() {
        if (textToSpeech!=null){
            // Reports false once the engine has been released by close.
            return  textToSpeech.isSpeaking();
        }
        return false;

    }


}
