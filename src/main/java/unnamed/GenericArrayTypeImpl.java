/*
 * Represents an array type whose component is generic, such as an array of a parameterized type,
 * so it can be compared with other GenericArrayType instances.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

/** The {@link java.lang.reflect.GenericArrayType} implementation. */
public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
  public final Type componentType;

  public GenericArrayTypeImpl(Type componentType) {
    // The component is canonicalized once here, so equals, hashCode and toString all use the
    // canonical form.
    this.componentType = Types.canonicalize(componentType);
  }

  @Override public Type getGenericComponentType() {
    return componentType;
  }

  @Override public boolean equals(Object o) {
    // Accepts any GenericArrayType implementation and leaves the comparison to
    // Types.equalsGenericArray.
    return o instanceof GenericArrayType
        && Types.equalsGenericArray(this, (GenericArrayType) o);
  }

  @Override public int hashCode() {
    return componentType.hashCode();
  }

  @Override public String toString() {
    // The component's name comes from Types.typeName, with "[]" appended to mark the array.
    return Types.typeName(componentType) + "[]";
  }
}
