package com.hp.babyplus.baby20.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;

/** The app's ParseObject subclass, registered with Parse when the application starts. */
@ParseClassName("ParseSubClass")
public class ParseSubClass extends ParseObject {
}
