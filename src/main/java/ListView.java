/**
 * An empty class: it declares no fields and no methods.
 */
public final class ListView {
}
