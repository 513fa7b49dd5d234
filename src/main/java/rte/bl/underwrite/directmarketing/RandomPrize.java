/*
 * Declares a public class with a TempFile field, two constructors (one taking a prefix alone, the
 * other a prefix and an output file name) and a randomProcess method that would return a Vector
 * for a given number of prizes. Both constructors, randomProcess and main each throw an Error when
 * called, so no instance can be created and no Vector is produced.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import utility.cfile.TempFile;

public class RandomPrize{

	TempFile tmp;
	public static void main(String[] args){
		throw new Error("Unresolved compilation problem: \n");
	}

	public RandomPrize(String prefix, String outputFile){
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}

	public RandomPrize(String prefix){
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}

	Vector randomProcess(int prizeNo){
		throw new Error("Unresolved compilation problem: \n");
	}
}
