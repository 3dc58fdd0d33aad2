// Stand-in for the Xiaomi game-center SDK's account of a logged-in player; MiUtils reads none of it.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
}
