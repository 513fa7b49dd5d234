/**
 * Entry point whose main method accepts arguments and does nothing.
 */
public class TestNewCase {
  public static void main(String[] args) {
  }
}
