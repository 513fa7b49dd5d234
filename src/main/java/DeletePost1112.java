/*
 * Opens the postunderwrt file in cunderwrite and does nothing further with it.
 */
import manit.Masic;

class DeletePost1112 {

	public static void main (String[] args) {
		Masic.opens("postunderwrt@cunderwrite");
	} // main

} // class
