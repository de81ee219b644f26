// Stand-in for DataFixerUpper K1.
package com.mojang.datafixers.kinds;

public interface K1 {}
