/*
 * Fills public fields marked with Argument from command-line strings by reflection.
 * getArgumentsMap turns the argument array into a key/value map. parse then looks up each
 * annotated field's key in that map and writes the string, or the annotation's default, into the
 * given instance or a static field. The shorter overloads pass a null instance and the "--"
 * prefix.
 */
package cn.seldarex.command;

import cn.seldarex.command.annotation.Argument;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class ArgumentsParser {
    public static <T> void parse(String[] args, String head, Class<T> classObject, T object) throws IllegalAccessException{
        Map<String, String> argumentMap = ArgumentsParser.getArgumentsMap(args, head);
        // getFields returns only public fields, inherited ones included, so non-public annotated
        // fields are never filled.
        Field[] fields = classObject.getFields();
        for(Field field : fields){
            Argument argument = field.getAnnotation(Argument.class);
            // Without an instance, non-static fields are skipped
            if(argument == null || (object == null && !Modifier.isStatic(field.getModifiers())))
                continue;
            // Without an explicit key the field name is used
            String name = argument.value();
            if(name == null || name.equals(""))
                name = field.getName();
            String value = argumentMap.get(name);
            // An empty value such as "--name=" also falls back to the default.
            if(value == null || value.equals(""))
                value = argument.defaultValue();
            field.setAccessible(true);
            // The value is always a String, so the field must accept one, or set throws
            // IllegalArgumentException.
            field.set(object, value);
        }
    }

    // A null instance means only static fields can be filled
    public static void parse(String[] args, String head, Class classObject) throws IllegalAccessException{
        ArgumentsParser.parse(args, head, classObject, null);
    }

    public static void parse(String[] args, Class classObject) throws IllegalAccessException{
        ArgumentsParser.parse(args, "--", classObject);
    }

    // Collects arguments of the form <head>key=value; others are ignored
    public static Map<String, String> getArgumentsMap(String[] args, String head){
        Map<String, String> argumentsMap = new HashMap<String, String>();
        for(String arg : args){
            if(arg.startsWith(head)){
                int index = arg.indexOf("=");
                if(index != -1){
                    // The key lies between the prefix and the first '=', so "--a=b=c" gives key
                    // "a" and value "b=c"; a repeated key keeps its last value.
                    String key = arg.substring(head.length(), index);
                    String value = arg.substring(index + 1);
                    argumentsMap.put(key, value);
                }
            }
        }
        return argumentsMap;
    }
}
