package com.obsarel.weather;

public final class R {
}
