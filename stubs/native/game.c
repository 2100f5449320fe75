/* Stand-in for the game's native library libgame.so (the Cocos2d-x engine and game code, which
 * are not available here). It exports only the native method that the Java side declares. */
#include <jni.h>

JNIEXPORT jint JNICALL Java_galnofen_bridgehelper_Bridge_nativeInitJniHelper(JNIEnv *env, jclass cls, jobject activity)
{
    return 0;
}
