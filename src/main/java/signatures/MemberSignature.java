/*
 * Immutable value object for a class member identified by owner, name, parameter types and return
 * type. It also stores a combined descriptor string.
 */
package signatures;

import kotlin.jvm.internal.Intrinsics;

import names.Identifier;

import text.TextHelpers;

public final class MemberSignature {
    public final String descriptor;
    public final Identifier name;
    public final String owner;
    public final String parameters;
    public final String returnType;

    public MemberSignature(String classInternalName, Identifier name, String parameters, String returnType) {
        Intrinsics.checkNotNullParameter(classInternalName, "classInternalName");
        this.owner = classInternalName;
        this.name = name;
        this.parameters = parameters;
        this.returnType = returnType;
        // Example: owner "a/B", name foo, parameters "I" and return "V" give "foo(I)V", stored as
        // "a/B.foo(I)V". The name goes in through its toString.
        String jvmDescriptor = name + "(" + parameters + ")" + returnType;
        Intrinsics.checkNotNullParameter(jvmDescriptor, "jvmDescriptor");
        this.descriptor = classInternalName + "." + jvmDescriptor;
    }

    /**
     * Compares the four parts and not the cached descriptor, which is derived from them; this
     * stays consistent with hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberSignature)) {
            return false;
        }
        MemberSignature memberSignature = (MemberSignature) obj;
        if (!Intrinsics.areEqual(this.owner, memberSignature.owner)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, memberSignature.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parameters, memberSignature.parameters)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.returnType, memberSignature.returnType)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds owner, name and parameters through multipliers of 31 and then adds the return
        // type's hash; owner, name and returnType must be non-null here.
        return this.returnType.hashCode() + TextHelpers.combineHash(this.parameters, (this.name.hashCode() + this.owner.hashCode() * 31) * 31, 31);
    }

    public final String toString() {
        return "NameAndSignature(classInternalName=" + this.owner + ", name=" + this.name + ", parameters=" + this.parameters + ", returnType=" + this.returnType + ")";
    }
}
