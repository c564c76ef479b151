// Stand-in for Registrate's item entry.
package com.tterrag.registrate.util.entry;

public class ItemEntry<T> {
}
