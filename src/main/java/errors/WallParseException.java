/*
 * A checked exception whose message is the marker AppUtils.extractText could not find.
 */
package errors;

public class WallParseException extends Exception {

    public WallParseException(String message) {
        super(message);
    }
}
