/*
 * Prints the string Structure.underwriteBySalesID returns for the two command-line arguments.
 */
import utility.underwrite.Structure;

public class TestStr{

	public static void main(String[] args) {
		String str = Structure.underwriteBySalesID(args[0],args[1]);
		System.out.println(str);
	}

}
