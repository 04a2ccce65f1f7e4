package jackfruit.processor;

import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;
import javax.lang.model.type.TypeMirror;

import org.immutables.value.Generated;

@Generated(from = "AnnotationBundle", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableAnnotationBundle
    extends AnnotationBundle
{
  private final TypeMirror erasure;
  private final ImmutableList<TypeMirror> typeArgs;
  private final String comment;
  private final String defaultValue;
  private final String key;
  private final @Nullable TypeMirror parserClass;

  private ImmutableAnnotationBundle(
      TypeMirror erasure,
      ImmutableList<TypeMirror> typeArgs,
      String comment,
      String defaultValue,
      String key,
      @Nullable TypeMirror parserClass)
  {
    this.erasure = erasure;
    this.typeArgs = typeArgs;
    this.comment = comment;
    this.defaultValue = defaultValue;
    this.key = key;
    this.parserClass = parserClass;
  }

  /**
   * @return The value of the {@code erasure} attribute
   */
  @Override
  public TypeMirror erasure()
  {
    return this.erasure;
  }

  /**
   * @return The value of the {@code typeArgs} attribute
   */
  @Override
  public ImmutableList<TypeMirror> typeArgs()
  {
    return this.typeArgs;
  }

  /**
   * @return The value of the {@code comment} attribute
   */
  @Override
  public String comment()
  {
    return this.comment;
  }

  /**
   * @return The value of the {@code defaultValue} attribute
   */
  @Override
  public String defaultValue()
  {
    return this.defaultValue;
  }

  /**
   * @return The value of the {@code key} attribute
   */
  @Override
  public String key()
  {
    return this.key;
  }

  /**
   * @return The value of the {@code parserClass} attribute
   */
  @Override
  public Optional<TypeMirror> parserClass()
  {
    return Optional.ofNullable(this.parserClass);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AnnotationBundle#erasure() erasure} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for erasure
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAnnotationBundle withErasure(TypeMirror value)
  {
    if (this.erasure == value) return this;
    TypeMirror newValue = Objects.requireNonNull(value, "erasure");
    return new ImmutableAnnotationBundle(newValue, this.typeArgs, this.comment, this.defaultValue, this.key, this.parserClass);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AnnotationBundle#typeArgs() typeArgs}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAnnotationBundle withTypeArgs(TypeMirror... elements)
  {
    ImmutableList<TypeMirror> newValue = ImmutableList.copyOf(elements);
    return new ImmutableAnnotationBundle(this.erasure, newValue, this.comment, this.defaultValue, this.key, this.parserClass);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AnnotationBundle#typeArgs() typeArgs}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of typeArgs elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAnnotationBundle withTypeArgs(Iterable<? extends TypeMirror> elements)
  {
    if (this.typeArgs == elements) return this;
    ImmutableList<TypeMirror> newValue = ImmutableList.copyOf(elements);
    return new ImmutableAnnotationBundle(this.erasure, newValue, this.comment, this.defaultValue, this.key, this.parserClass);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AnnotationBundle#comment() comment} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for comment
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAnnotationBundle withComment(String value)
  {
    String newValue = Objects.requireNonNull(value, "comment");
    if (this.comment.equals(newValue)) return this;
    return new ImmutableAnnotationBundle(this.erasure, this.typeArgs, newValue, this.defaultValue, this.key, this.parserClass);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AnnotationBundle#defaultValue() defaultValue} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for defaultValue
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAnnotationBundle withDefaultValue(String value)
  {
    String newValue = Objects.requireNonNull(value, "defaultValue");
    if (this.defaultValue.equals(newValue)) return this;
    return new ImmutableAnnotationBundle(this.erasure, this.typeArgs, this.comment, newValue, this.key, this.parserClass);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AnnotationBundle#key() key} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for key
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAnnotationBundle withKey(String value)
  {
    String newValue = Objects.requireNonNull(value, "key");
    if (this.key.equals(newValue)) return this;
    return new ImmutableAnnotationBundle(this.erasure, this.typeArgs, this.comment, this.defaultValue, newValue, this.parserClass);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AnnotationBundle#parserClass() parserClass} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param value The value for parserClass
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAnnotationBundle withParserClass(TypeMirror value)
  {
    TypeMirror newValue = Objects.requireNonNull(value, "parserClass");
    if (this.parserClass == newValue) return this;
    return new ImmutableAnnotationBundle(this.erasure, this.typeArgs, this.comment, this.defaultValue, this.key, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AnnotationBundle#parserClass() parserClass} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for parserClass
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAnnotationBundle withParserClass(Optional<? extends TypeMirror> optional)
  {
    @Nullable TypeMirror value = optional.orElse(null);
    if (this.parserClass == value) return this;
    return new ImmutableAnnotationBundle(this.erasure, this.typeArgs, this.comment, this.defaultValue, this.key, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAnnotationBundle} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another)
  {
    if (this == another) return true;
    return another instanceof ImmutableAnnotationBundle
        && equalTo(0, (ImmutableAnnotationBundle) another);
  }

  private boolean equalTo(int synthetic, ImmutableAnnotationBundle another)
  {
    return erasure.equals(another.erasure)
        && typeArgs.equals(another.typeArgs)
        && comment.equals(another.comment)
        && defaultValue.equals(another.defaultValue)
        && key.equals(another.key)
        && Objects.equals(parserClass, another.parserClass);
  }

  /**
   * Computes a hash code from attributes: {@code erasure}, {@code typeArgs}, {@code comment}, {@code defaultValue}, {@code key}, {@code parserClass}.
   * @return hashCode value
   */
  @Override
  public int hashCode()
  {
    int h = 5381;
    h += (h << 5) + erasure.hashCode();
    h += (h << 5) + typeArgs.hashCode();
    h += (h << 5) + comment.hashCode();
    h += (h << 5) + defaultValue.hashCode();
    h += (h << 5) + key.hashCode();
    h += (h << 5) + Objects.hashCode(parserClass);
    return h;
  }

  /**
   * Prints the immutable value {@code AnnotationBundle} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString()
  {
    return MoreObjects.toStringHelper("AnnotationBundle")
        .omitNullValues()
        .add("erasure", erasure)
        .add("typeArgs", typeArgs)
        .add("comment", comment)
        .add("defaultValue", defaultValue)
        .add("key", key)
        .add("parserClass", parserClass)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link AnnotationBundle} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AnnotationBundle instance
   */
  public static ImmutableAnnotationBundle copyOf(AnnotationBundle instance)
  {
    if (instance instanceof ImmutableAnnotationBundle) {
      return (ImmutableAnnotationBundle) instance;
    }
    return ImmutableAnnotationBundle.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAnnotationBundle ImmutableAnnotationBundle}.
   * <pre>
   * ImmutableAnnotationBundle.builder()
   *    .erasure(javax.lang.model.type.TypeMirror) // required {@link AnnotationBundle#erasure() erasure}
   *    .addTypeArgs|addAllTypeArgs(javax.lang.model.type.TypeMirror) // {@link AnnotationBundle#typeArgs() typeArgs} elements
   *    .comment(String) // required {@link AnnotationBundle#comment() comment}
   *    .defaultValue(String) // required {@link AnnotationBundle#defaultValue() defaultValue}
   *    .key(String) // required {@link AnnotationBundle#key() key}
   *    .parserClass(javax.lang.model.type.TypeMirror) // optional {@link AnnotationBundle#parserClass() parserClass}
   *    .build();
   * </pre>
   * @return A new ImmutableAnnotationBundle builder
   */
  public static ImmutableAnnotationBundle.Builder builder()
  {
    return new ImmutableAnnotationBundle.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAnnotationBundle ImmutableAnnotationBundle}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AnnotationBundle", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder
  {
    private static final long INIT_BIT_ERASURE = 0x1L;
    private static final long INIT_BIT_COMMENT = 0x2L;
    private static final long INIT_BIT_DEFAULT_VALUE = 0x4L;
    private static final long INIT_BIT_KEY = 0x8L;
    private long initBits = 0xfL;

    private @Nullable TypeMirror erasure;
    private ImmutableList.Builder<TypeMirror> typeArgs = ImmutableList.builder();
    private @Nullable String comment;
    private @Nullable String defaultValue;
    private @Nullable String key;
    private @Nullable TypeMirror parserClass;

    private Builder() {}

    /**
     * Fill a builder with attribute values from the provided {@code AnnotationBundle} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(AnnotationBundle instance)
    {
      Objects.requireNonNull(instance, "instance");
      erasure(instance.erasure());
      addAllTypeArgs(instance.typeArgs());
      comment(instance.comment());
      defaultValue(instance.defaultValue());
      key(instance.key());
      Optional<TypeMirror> parserClassOptional = instance.parserClass();
      if (parserClassOptional.isPresent()) {
        parserClass(parserClassOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link AnnotationBundle#erasure() erasure} attribute.
     * @param erasure The value for erasure 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder erasure(TypeMirror erasure)
    {
      this.erasure = Objects.requireNonNull(erasure, "erasure");
      initBits &= ~INIT_BIT_ERASURE;
      return this;
    }

    /**
     * Adds one element to {@link AnnotationBundle#typeArgs() typeArgs} list.
     * @param element A typeArgs element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addTypeArgs(TypeMirror element)
    {
      typeArgs.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AnnotationBundle#typeArgs() typeArgs} list.
     * @param elements An array of typeArgs elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addTypeArgs(TypeMirror... elements)
    {
      typeArgs.add(elements);
      return this;
    }

    /**
     * Sets or replaces all elements for {@link AnnotationBundle#typeArgs() typeArgs} list.
     * @param elements An iterable of typeArgs elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder typeArgs(Iterable<? extends TypeMirror> elements)
    {
      this.typeArgs = ImmutableList.builder();
      return addAllTypeArgs(elements);
    }

    /**
     * Adds elements to {@link AnnotationBundle#typeArgs() typeArgs} list.
     * @param elements An iterable of typeArgs elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllTypeArgs(Iterable<? extends TypeMirror> elements)
    {
      this.typeArgs.addAll(elements);
      return this;
    }

    /**
     * Initializes the value for the {@link AnnotationBundle#comment() comment} attribute.
     * @param comment The value for comment 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder comment(String comment)
    {
      this.comment = Objects.requireNonNull(comment, "comment");
      initBits &= ~INIT_BIT_COMMENT;
      return this;
    }

    /**
     * Initializes the value for the {@link AnnotationBundle#defaultValue() defaultValue} attribute.
     * @param defaultValue The value for defaultValue 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder defaultValue(String defaultValue)
    {
      this.defaultValue = Objects.requireNonNull(defaultValue, "defaultValue");
      initBits &= ~INIT_BIT_DEFAULT_VALUE;
      return this;
    }

    /**
     * Initializes the value for the {@link AnnotationBundle#key() key} attribute.
     * @param key The value for key 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder key(String key)
    {
      this.key = Objects.requireNonNull(key, "key");
      initBits &= ~INIT_BIT_KEY;
      return this;
    }

    /**
     * Initializes the optional value {@link AnnotationBundle#parserClass() parserClass} to parserClass.
     * @param parserClass The value for parserClass
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder parserClass(TypeMirror parserClass)
    {
      this.parserClass = Objects.requireNonNull(parserClass, "parserClass");
      return this;
    }

    /**
     * Initializes the optional value {@link AnnotationBundle#parserClass() parserClass} to parserClass.
     * @param parserClass The value for parserClass
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder parserClass(Optional<? extends TypeMirror> parserClass)
    {
      this.parserClass = parserClass.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableAnnotationBundle ImmutableAnnotationBundle}.
     * @return An immutable instance of AnnotationBundle
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAnnotationBundle build()
    {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableAnnotationBundle(erasure, typeArgs.build(), comment, defaultValue, key, parserClass);
    }

    private String formatRequiredAttributesMessage()
    {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ERASURE) != 0) attributes.add("erasure");
      if ((initBits & INIT_BIT_COMMENT) != 0) attributes.add("comment");
      if ((initBits & INIT_BIT_DEFAULT_VALUE) != 0) attributes.add("defaultValue");
      if ((initBits & INIT_BIT_KEY) != 0) attributes.add("key");
      return "Cannot build AnnotationBundle, some of required attributes are not set " + attributes;
    }
  }
}
