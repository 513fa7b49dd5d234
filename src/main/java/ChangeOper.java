/**
 * Entry point whose main body is empty, so running it does nothing.
 */
public class ChangeOper {
	public static void main(String arg[]) {
	}
}
