package app.collections;

import java.util.ArrayList;

/** A list filled from arrays; arrayToString prints it inside itself as "(this Collection)". */
public class ArrayBuilderList extends ArrayList<Object> {
}
