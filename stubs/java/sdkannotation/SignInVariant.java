// Stand-in: a marker annotation for the int values naming a sign-in variant.
package sdkannotation;

public @interface SignInVariant {
}
