/*
 * Stand-in for the app's native library "a" (AresPreferences.getAs/getSs). The real library holds
 * the app's own secrets, which are not recovered here: this one returns the values of the Java
 * system properties "trivaa.as" (at least 48 characters) and "trivaa.ss" (at least 64), which the
 * tests and the start command set. The backend stand-in reads the same properties.
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name));
}

JNIEXPORT jstring JNICALL Java_com_alralor_trivaa_helper_AresPreferences_getAs(JNIEnv *env, jobject self) {
    return property(env, "trivaa.as");
}

JNIEXPORT jstring JNICALL Java_com_alralor_trivaa_helper_AresPreferences_getSs(JNIEnv *env, jobject self) {
    return property(env, "trivaa.ss");
}
