// Stand-in for the Unity engine's lifecycle callbacks, which can't be had here.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
