/*
 * Takes an application number, finds the structure record of its sales agent, and climbs the
 * parentStrid chain. At each level where a person record exists, it adds one seven-string row
 * holding the starting level, salesID, strid and name parts. It returns an empty Vector when the
 * application or its structure record is not found.
 */
package rte.bl.underwrite.report.other;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class Refuse7FL extends Mrte {
	public boolean paramOK(Object param) {
		return param instanceof String;
	}
	public Object result(Object p) throws Exception {
		System.out.println("----------- RteSearchDistributor --------------");

		String nbapplication = (String) p;
		Vector vc = new Vector();
		Mrecord nb  = CFile.opens("nbapplication@cbranch");
		Mrecord struct  = CFile.opens("struct@sales");
		Mrecord person  = CFile.opens("name@sales");	
		person.start(1);
		if( !nb.equal(nbapplication) ) return vc;
		 //-- error , not found nbapplication
		struct.start(1);
		if( struct.equal(nb.get("salesID")) ) {
			String fStrid = struct.get("strid");
			String map[]  = {"A","B","D","G","H","L","N"};
			int  index    = 0;
			// The first letter of strid sets the starting level. For example, 'G' gives index 3,
			// so the loop tries at most four levels (3 to 6); any letter outside the map leaves
			// index 0.
			switch( (char) fStrid.charAt(0) ) {
				case 'A' : index = 0;
					   break;
				case 'B' : index = 1;
					   break;
				case 'D' : index = 2;
					   break;
				case 'G' : index = 3;
					   break;
				case 'H' : index = 4;
					   break;
				case 'L' : index = 5;
					   break;
				case 'N' : index = 6;
					   break;
			}
			struct.start(0);
			for( int i = index ; i < map.length ; i++) {
				boolean fnd = false;
				// Only the first level uses equalGreat; each later level needs an exact match on
				// the parent code taken from the previous record.
				if( i == index ) fnd = struct.equalGreat(fStrid);
				else             fnd = struct.equal(fStrid);
				if( fnd ) {
					String dt[] = new String[7];
					if( person.equal(struct.get("salesID")) ){
						dt[0] = M.itoc(index);
						dt[1] = "";
						dt[2] = struct.get("salesID");
						dt[3] = struct.get("strid");
						dt[4] = person.get("preName");
						dt[5] = person.get("firstName");
						dt[6] = person.get("lastName");
						vc.addElement(dt);
					}
				}
				fStrid = struct.get("parentStrid");
			}
		}
		return vc;
	}
}
