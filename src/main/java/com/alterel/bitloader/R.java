package com.alterel.bitloader;

public final class R {
}
