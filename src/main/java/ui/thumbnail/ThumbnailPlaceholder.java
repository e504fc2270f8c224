/*
 * Empty class that declares no fields, methods or constructors.
 */
package ui.thumbnail;

public class ThumbnailPlaceholder {
}
