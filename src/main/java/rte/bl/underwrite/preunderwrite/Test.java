/*
 * Command-line experiment. It counts the positions where the second argument matches the first and
 * prints the match as a percentage of the first argument's trimmed length, along with whether it
 * reaches 80.00. It then checks the first argument against two character lists and prints a fixed
 * check on a literal.
 */
package rte.bl.underwrite.preunderwrite;

import manit.M;

public class Test 
{
	public static void main(String p[])
	{
		String param1 = p[0];
		String param2 = p[1];
		int count  = 0;
		
		// The loop runs over the trimmed length of param2 but indexes the untrimmed strings, so
		// param1 must be at least that long. For example, "abcd" against "abxd" gives 3 matches,
		// and "300" divided by 4 gives 75, which prints Less Than 80.
		for(int i = 0 ; i<param2.trim().length();i++)
		{

			char a = param2.charAt(i);
			char b = param1.charAt(i);
			if ( a == b ) count++;
		}
		
		String hundred = M.itoc(count)+"00";
		String length = M.itoc(param1.trim().length());
		String pos = M.divide(hundred, length, 2);
		
		System.out.println("pos - "+count+" "+param1.trim().length()+" "+pos);
		
		if ( M.cmps(pos,"80.00") >= 0 )
			System.out.println("80 Up ");
		else
			System.out.println("Less Than 80");
		
		String car = p[0];
		String typeHUVeh = "234567";
		String typeHLVeh = "bcdefg";
		
		// indexOf matches any substring, so "34" also prints 2, and an empty argument matches this
		// first branch.
		if ( typeHUVeh.indexOf(car) >= 0)
		{
			System.out.println("2");
		}
		else if ( typeHLVeh.indexOf(car) >= 0 )
		{
			System.out.println("b");
		}
		else
		{
			System.out.println(car);
		}
		
		if( "HR-02".toUpperCase().startsWith("HR"))
		{
			System.out.println("KKK");
		}
	}
	
}
