/*
 * Turns a message object into indented text by reflection, without knowing its fields in advance.
 * printMessage finds the message's public no-argument getters, its has-methods and its setters,
 * decides which fields to show, and hands each value to printField. printField expands lists and
 * maps, converts names to snake_case and recurses into nested messages two spaces deeper. Unknown
 * fields are printed last, under their field numbers.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Renders message objects as indented text by reflecting over their getters.
 */
public abstract class TextFormatPrinter {
  /**
   * A shared block of spaces copied into the output; longer indents are written in several chunks.
   */
  public static final char[] SPACES = new char[80];

  static {
    Arrays.fill(SPACES, ' ');
  }

  public static void appendIndent(int indent, StringBuilder sb) {
    while (indent > 0) {
      // An indent of 170 appends 80, then 80, then 10 spaces.
      int n = indent <= SPACES.length ? indent : SPACES.length;
      sb.append(SPACES, 0, n);

      indent -= n;
    }
  }

  @SuppressWarnings("unchecked")
  public static void printField(StringBuilder sb, int indent, String name, Object param) {
    // A list or map prints each element as a separate field under the same name, so an empty
    // collection prints nothing.
    if (param instanceof List) {
      List list = (List) param;
      for (Object entry : list) {
        printField(sb, indent, name, entry);
      }
    } else if (param instanceof Map) {
      Map map = (Map) param;
      for (Object entry : map.entrySet()) {
        printField(sb, indent, name, entry);
      }
    } else {
      appendIndent(indent, sb.append('\n'));
      if (!name.isEmpty()) {
        // camelCase field names are printed in snake_case
        StringBuilder fieldNameToShow = new StringBuilder();
        fieldNameToShow.append(Character.toLowerCase(name.charAt(0)));
        // "userId" becomes "user_id"; every uppercase letter after the first gets an underscore,
        // so "URL" becomes "u_r_l".
        for (int i = 1; i < name.length(); ++i) {
          char currentChar = name.charAt(i);
          if (Character.isUpperCase(currentChar)) {
            fieldNameToShow.append("_");
          }
          fieldNameToShow.append(Character.toLowerCase(currentChar));
        }
        name = fieldNameToShow.toString();
      }
      sb.append(name);

      if (param instanceof String) {
        // Strings are encoded as UTF-8 and escaped byte by byte, the same way as ByteString
        // values.
        sb.append(": \"")
            .append(SharedUtils.escapeBytes(
                new ByteString(((String) param).getBytes(TextEncoding.UTF_8))))
            .append('"');
      } else if (param instanceof ByteString) {
        sb.append(": \"").append(SharedUtils.escapeBytes((ByteString) param)).append('"');
      } else if (param instanceof GeneratedMessage) {
        sb.append(" {");
        // Nested fields go two spaces deeper, and the closing brace returns to this field's
        // indent.
        printMessage((GeneratedMessage) param, sb, indent + 2);
        appendIndent(indent, sb.append('\n'));
        sb.append('}');
      } else if (param instanceof Map.Entry) {
        sb.append(" {");
        Map.Entry pair = (Map.Entry) param;
        printField(sb, indent + 2, "key", pair.getKey());
        printField(sb, indent + 2, "value", pair.getValue());
        appendIndent(indent, sb.append('\n'));
        sb.append('}');
      } else {
        sb.append(": ").append(param);
      }
    }
  }

  @SuppressWarnings("unchecked")
  public static void printMessage(GeneratedMessage message, StringBuilder sb, int indent) {
    Set<String> setters = new HashSet<>();
    Map<String, Method> hases = new HashMap<>();
    // A TreeMap makes fields print in alphabetical order of their getter names.
    Map<String, Method> getters = new TreeMap<>();
    for (Method method : message.getClass().getDeclaredMethods()) {
      // Static methods and names shorter than three characters are skipped.
      if (Modifier.isStatic(method.getModifiers()) || method.getName().length() < 3) {
        continue;
      } else if (method.getName().startsWith("set")) {
        setters.add(method.getName());
      } else if (Modifier.isPublic(method.getModifiers())
          && method.getParameterTypes().length == 0) {
        if (method.getName().startsWith("has")) {
          hases.put(method.getName(), method);
        } else if (method.getName().startsWith("get")) {
          getters.put(method.getName(), method);
        }
      }
    }
    for (Map.Entry<String, Method> getterEntry : getters.entrySet()) {
      String getFuncName = getterEntry.getKey().substring(3);
      // A getter like getTagsList that returns a List prints as the repeated field "tags";
      // OrBuilderList getters and a bare getList are excluded.
      if (getFuncName.endsWith("List")
          && !getFuncName.endsWith("OrBuilderList")
          && !getFuncName.equals("List")) {
        Method getMethod = getterEntry.getValue();
        if (getMethod != null && getMethod.getReturnType().equals(List.class)) {
          printField(
              sb,
              indent,
              getFuncName.substring(0, getFuncName.length() - 4),
              GeneratedMessage.invoke(getMethod, message));
          continue;
        }
      }
      // getScoresMap returning a public, non-deprecated Map prints as the map field "scores".
      if (getFuncName.endsWith("Map") && !getFuncName.equals("Map")) {
        Method getMethod = getterEntry.getValue();
        if (getMethod != null
            && getMethod.getReturnType().equals(Map.class)
            && !getMethod.isAnnotationPresent(Deprecated.class)
            && Modifier.isPublic(getMethod.getModifiers())) {
          printField(
              sb,
              indent,
              getFuncName.substring(0, getFuncName.length() - 3),
              GeneratedMessage.invoke(getMethod, message));
          continue;
        }
      }
      // Requiring a matching setter limits output to getters of settable fields.
      if (!setters.contains("set" + getFuncName)) {
        continue;
      }
      // getNameBytes is skipped when getName exists, so a string field is not printed twice.
      if (getFuncName.endsWith("Bytes") && getters.containsKey("get" + getFuncName.substring(0, getFuncName.length() - 5))) {
        continue;
      }

      boolean show;
      Method getMethod = getterEntry.getValue();
      Method hasMethod = hases.get("has" + getFuncName);
      if (getMethod != null) {
        Object value = GeneratedMessage.invoke(getMethod, message);
        if (hasMethod == null) {
          // Without a has-method, a field is shown only when it differs from its default.
          if (value instanceof Boolean) {
            show = (Boolean) value;
          } else if (value instanceof Integer) {
            show = (Integer) value != 0;
          } else if (value instanceof Float) {
            // Raw bits are compared, so only +0.0 counts as the default; -0.0 has a nonzero bit
            // pattern and is shown.
            show = Float.floatToRawIntBits((Float) value) != 0;
          } else if (value instanceof Double) {
            show = Double.doubleToRawLongBits((Double) value) != 0;
          } else if (value instanceof String) {
            show = !value.equals("");
          } else if (value instanceof ByteString) {
            show = !value.equals(ByteString.EMPTY);
          } else if (value instanceof LazyMessage) {
            // A nested message is shown unless it is the same instance that dispatch(6) returns.
            show = value != (GeneratedMessage) ((GeneratedMessage) (LazyMessage) value).dispatch(6);
          }
          else if (value instanceof Enum) {
            show = ((Enum<?>) value).ordinal() != 0;
          } else {
            show = true;
          }
        } else {
          // With a has-method, presence alone decides, so a set field equal to its default still
          // prints.
          show = (boolean) GeneratedMessage.invoke(hasMethod, message);
        }
        if (show) {
          printField(sb, indent, getFuncName, value);
        }
      }
    }
    if (message.unknownFields != null) {
      final UnknownFieldSet set = message.unknownFields;
      for (int i = 0; i < set.count; i++) {
        // Shifting the tag right by three drops the low three bits; tag 42 prints as field 5.
        printField(sb, indent, String.valueOf(set.tags[i] >>> 3),
                set.values[i]);
      }
    }
  }
}
