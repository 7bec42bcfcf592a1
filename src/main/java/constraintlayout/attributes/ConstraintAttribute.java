/*
 * Reads one custom attribute from a layout XML element into a typed value holder and stores it in
 * a caller's map under its name. parseFromXml walks the styled attribute indices: 0 or 10 set the
 * name, with 10 also setting mMethod, and the others set both the type and a boxed value. setValue
 * then copies that value into the field matching mAttributeType, so the type must be set before it
 * is called. The copy constructor reuses another attribute's type for a new value.
 */
package constraintlayout.attributes;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.util.Xml;

import java.util.HashMap;

public final class ConstraintAttribute {
    public AttributeType mAttributeType;
    public float mFloatValue;
    public boolean mMethod = false;
    public String mStringValue;
    public int mIntegerValue;
    public boolean mBooleanValue;
    public int mColorValue;

    public static void parseFromXml(Context context, XmlResourceParser parser,
            HashMap<String, ConstraintAttribute> attribute) {
        String name = null;
        Object value = null;
        TypedArray typedArray = context.obtainStyledAttributes(Xml.asAttributeSet(parser),
                c0.t_2.d);
        AttributeType attributeType = null;
        boolean useCustomMethod = false;
        // Later indices overwrite earlier ones, so when several value attributes appear, only the
        // last type and value are kept; the same holds for the name.
        for (int index = 0; index < typedArray.getIndexCount(); ++index) {
            int attr = typedArray.getIndex(index);
            // check for a custom method name
            if (attr == 10) {
                name = typedArray.getString(attr);
                // Unlike index 0, this name is kept exactly as written.
                useCustomMethod = true;

                // check for a name
            } else if (attr == 0) {
                name = typedArray.getString(attr);
                if (name != null && name.length() > 0) {
                    // For example, "alpha" becomes "Alpha"; an empty name is left empty.
                    name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                }

                // check for a custom attribute
            } else if (attr == 1) {
                attributeType = AttributeType.BOOLEAN_TYPE;
                value = typedArray.getBoolean(attr, false);
            } else if (attr == 3) {
                attributeType = AttributeType.COLOR_TYPE;
                value = typedArray.getColor(attr, 0);
            } else if (attr == 2) {
                attributeType = AttributeType.COLOR_DRAWABLE_TYPE;
                value = typedArray.getColor(attr, 0);
            } else if (attr == 7) {
                attributeType = AttributeType.DIMENSION_TYPE;
                value = typedArray.getDimension(attr, 0);
            } else if (attr == 4) {
                attributeType = AttributeType.DIMENSION_TYPE;
                value = typedArray.getDimension(attr, 0);
            } else if (attr == 5) {
                attributeType = AttributeType.FLOAT_TYPE;
                value = typedArray.getFloat(attr, Float.NaN);
            } else if (attr == 6) {
                attributeType = AttributeType.INT_TYPE;
                value = typedArray.getInteger(attr, -1);
            } else if (attr == 9) {
                attributeType = AttributeType.STRING_TYPE;
                value = typedArray.getString(attr);
            } else if (attr == 8) {
                attributeType = AttributeType.REFERENCE_TYPE;
                value = typedArray.getResourceId(attr, -1);
                // A -1 means the attribute is not a resource reference, so its raw integer is read
                // instead, which is again -1 if absent.
                if ((int) value == -1) {
                    value = typedArray.getInt(attr, -1);
                }
            }
        }
        // An entry is added only when both a name and a value were found, and it replaces any
        // entry with the same name. A STRING_TYPE attribute whose string reads null leaves value
        // null and is skipped.
        if (name != null && value != null) {
            ConstraintAttribute ca = new ConstraintAttribute();
            ca.mAttributeType = attributeType;
            ca.mMethod = useCustomMethod;
            ca.setValue(value);
            attribute.put(name, ca);

        }
        // Recycled on every path that reaches here; the TypedArray must not be read afterwards.
        typedArray.recycle();
    }

    public ConstraintAttribute(ConstraintAttribute constraintAttribute, Object value) {
        this.mMethod = false;
        this.mAttributeType = constraintAttribute.mAttributeType;
        setValue(value);
    }

    public ConstraintAttribute() {
    }

    /**
     * Switching on a null mAttributeType throws NullPointerException, and a value whose class does
     * not match the type throws ClassCastException.
     */
    public final void setValue(Object value) {
        switch (mAttributeType) {
            case REFERENCE_TYPE:
            case INT_TYPE:
                mIntegerValue = ((Integer) value);
                break;
            case BOOLEAN_TYPE:
                mBooleanValue = ((Boolean) value);
                break;
            case STRING_TYPE:
                mStringValue = (String) value;
                break;
            case COLOR_TYPE:
            case COLOR_DRAWABLE_TYPE:
                mColorValue = ((Integer) value);
                break;
            case DIMENSION_TYPE:
            case FLOAT_TYPE:
                // Unboxes a Float; getDimension and getFloat in parseFromXml both yield one.
                mFloatValue = (float) value;
                break;
            default:
                break;
        }
    }
}
