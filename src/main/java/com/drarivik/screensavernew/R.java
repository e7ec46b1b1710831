package com.drarivik.screensavernew;

public final class R {
}
