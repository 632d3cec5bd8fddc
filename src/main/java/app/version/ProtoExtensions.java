/*
 * Declares protobuf lite extensions that attach a version requirement, annotation lists and a
 * compile-time constant to the proto message types for packages, classes, constructors, functions,
 * properties, enum entries, types and parameters. Every extension is created once during static
 * initialisation, and registerExtensions adds each of them to an ExtensionRegistryLite. A registry
 * has to receive them before parsing for these fields to be read as extensions rather than kept as
 * unknown fields. Field numbers only need to be unique within each extended message, which is why
 * 150 recurs across types.
 */
package app.version;

import java.util.List;

import proto.ProtoAnnotation;
import proto.ProtoClass;
import proto.ProtoConstructor;
import proto.ProtoEnumEntry;
import proto.ProtoFunction;
import proto.ProtoPackage;
import proto.ProtoProperty;
import proto.ProtoType;
import proto.ProtoTypeParameter;
import proto.ProtoValueParameter;

import protobuf.ExtensionRegistryLite;
import protobuf.FieldType;
import protobuf.GeneratedMessageLite;

/**
 * Proto Extension を定義し、レジストリへ登録するためのクラス。
 */
public final class ProtoExtensions {
    /**
     * Singular int32 extension on ProtoPackage at field 151 with a default of 0; the null slot is
     * the message default, which a scalar does not need.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoPackage,  Integer> versionRequirement = GeneratedMessageLite.newSingularGeneratedExtension(ProtoPackage.defaultInstance, 0, null, 151, FieldType.INT32, Integer.class);
    public static final GeneratedMessageLite.GeneratedExtension<ProtoClass, List<ProtoAnnotation>> classAnnotations;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoConstructor, List<ProtoAnnotation>> constructorAnnotations;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoFunction, List<ProtoAnnotation>> functionAnnotations;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoProperty, List<ProtoAnnotation>> propertyAnnotations;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoProperty, List<ProtoAnnotation>> propertyGetterAnnotations;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoProperty, List<ProtoAnnotation>> propertySetterAnnotations;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoProperty, ProtoAnnotation.Argument.Value> compileTimeValue;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoEnumEntry, List<ProtoAnnotation>> enumEntryAnnotations;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoType, List<ProtoAnnotation>> typeAnnotations;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoValueParameter, List<ProtoAnnotation>> valueParameterAnnotations;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoTypeParameter, List<ProtoAnnotation>> typeParameterAnnotations;

    static {
        // Repeated extensions take the element's default instance and have no scalar default;
        // field 150 on each message type carries its annotations.
        classAnnotations = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoClass.defaultInstance, ProtoAnnotation.defaultInstance, 150, FieldType.MESSAGE, ProtoAnnotation.class);
        constructorAnnotations = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoConstructor.defaultInstance, ProtoAnnotation.defaultInstance, 150, FieldType.MESSAGE, ProtoAnnotation.class);
        functionAnnotations = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoFunction.defaultInstance, ProtoAnnotation.defaultInstance, 150, FieldType.MESSAGE, ProtoAnnotation.class);
        propertyAnnotations = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoProperty.defaultInstance, ProtoAnnotation.defaultInstance, 150, FieldType.MESSAGE, ProtoAnnotation.class);
        // ProtoProperty carries four extensions, so each needs its own number: 150 for the
        // property, 152 for getter and 153 for setter annotations.
        propertyGetterAnnotations = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoProperty.defaultInstance, ProtoAnnotation.defaultInstance, 152, FieldType.MESSAGE, ProtoAnnotation.class);
        propertySetterAnnotations = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoProperty.defaultInstance, ProtoAnnotation.defaultInstance, 153, FieldType.MESSAGE, ProtoAnnotation.class);
        // Field 151 on ProtoProperty holds one annotation argument value; its default and message
        // default are both the Value default instance, so an absent field reads as that empty
        // value rather than null.
        compileTimeValue = GeneratedMessageLite.newSingularGeneratedExtension(ProtoProperty.defaultInstance, ProtoAnnotation.Argument.Value.defaultInstance, ProtoAnnotation.Argument.Value.defaultInstance, 151, FieldType.MESSAGE, ProtoAnnotation.Argument.Value.class);
        enumEntryAnnotations = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoEnumEntry.defaultInstance, ProtoAnnotation.defaultInstance, 150, FieldType.MESSAGE, ProtoAnnotation.class);
        typeAnnotations = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoType.defaultInstance, ProtoAnnotation.defaultInstance, 150, FieldType.MESSAGE, ProtoAnnotation.class);
        valueParameterAnnotations = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoValueParameter.defaultInstance, ProtoAnnotation.defaultInstance, 150, FieldType.MESSAGE, ProtoAnnotation.class);
        typeParameterAnnotations = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoTypeParameter.defaultInstance, ProtoAnnotation.defaultInstance, 150, FieldType.MESSAGE, ProtoAnnotation.class);
    }

    // このクラスの拡張をすべてレジストリに登録する
    public static void registerExtensions(ExtensionRegistryLite extensionRegistry) {
        // Each of the twelve static extensions is added once; the order of these calls does not
        // affect lookup, which goes by containing type and field number.
        extensionRegistry.add(versionRequirement);
        extensionRegistry.add(classAnnotations);
        extensionRegistry.add(constructorAnnotations);
        extensionRegistry.add(functionAnnotations);
        extensionRegistry.add(propertyAnnotations);
        extensionRegistry.add(propertyGetterAnnotations);
        extensionRegistry.add(propertySetterAnnotations);
        extensionRegistry.add(compileTimeValue);
        extensionRegistry.add(enumEntryAnnotations);
        extensionRegistry.add(typeAnnotations);
        extensionRegistry.add(valueParameterAnnotations);
        extensionRegistry.add(typeParameterAnnotations);
    }
}
