/*
 * Deletes the first postunderwrt record under key index 2 whose policyNo equals the first
 * argument, and prints the result of the delete.
 */
import manit.Masic;
import manit.Mrecord;

class DelPost {

	public static void main (String[] args) {
		Mrecord file = Masic.opens("postunderwrt@cunderwrite");
		file.start(2);

		if (file.great(args[0]) && file.get("policyNo").compareTo(args[0]) == 0)
			System.out.println("Del = " + file.delete()); 
	} // main

} // class
