/*
 * Fills the annotated fields of a new Example from "--key=value" arguments, then prints the three
 * values. The parser's checked IllegalAccessException is passed on from main.
 */
import cn.seldarex.command.ArgumentsParser;
import cn.seldarex.command.annotation.Argument;

// Run after `mvn -B package`: java -cp target/classes example/Example.java --name=Ada --lang=
public class Example {
    @Argument
    public String name;

    @Argument(defaultValue = "Java")
    public String lang;

    /**
     * Read from --out rather than --output, because the annotation value sets the key.
     */
    @Argument(value = "out", defaultValue = "console")
    public String output;

    public static void main(String[] args) throws IllegalAccessException {
        Example example = new Example();
        ArgumentsParser.parse(args, "--", Example.class, example);
        System.out.println("name=" + example.name);
        System.out.println("lang=" + example.lang);
        System.out.println("output=" + example.output);
    }
}
