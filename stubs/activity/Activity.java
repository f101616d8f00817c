// Stand-in for the activity entity the query code names: it is the tree's app.model.Activity2 (the Room
// entity the rest of the app reads back and casts to), under the name the query code imports.
package activity;

public class Activity extends app.model.Activity2 {
}
