/*
 * Formats an address record into two display lines, putting each non-empty part after its label
 * text and wrapping at maxChar. fieldToLineAddress chooses its label set through itisBangkok,
 * which tests the province text and the zip code. The two label sets differ in the sub-district
 * and district labels, and the Bangkok set has no province label.
 */
package rte.bl.underwrite.hdcard;

import manit.M;
import manit.Record;

import utility.underwrite.hdcard.HdCardText;

public class Maddress {

	public static String[] fieldToLineAddress(Record record, boolean telNeed, int maxChar) {
		int index = 0;
		// Two empty strings are returned as-is for a null record and are the starting point
		// otherwise.
		String[] address = {"", ""};
		
		new HdCardText();

		String[] field;
		
		// Label entries line up with the part numbers in the switch below, from 0 place to 13
		// phone. Entries 0, 1 and 12 (place, number, zip) carry no label.
		String[] fieldText  = { "",    "", 
							 	HdCardText.MOO,		HdCardText.VILLAGE,
							 	HdCardText.BUILDING,	HdCardText.FLOOR,
							 	HdCardText.ROOM, 	HdCardText.SOI,
							 	HdCardText.ROAD,		HdCardText.TUMBOL_1,
							 	HdCardText.AMPHUR_1,	HdCardText.PROVINCE,
							 	"",		 	HdCardText.TEL,			""};

		String[] fieldTextB = {"", 		    "", 
				 			   HdCardText.MOO,		HdCardText.VILLAGE,
						 	   HdCardText.BUILDING,	HdCardText.FLOOR,
						 	   HdCardText.ROOM, 		HdCardText.SOI,
						 	   HdCardText.ROAD,		HdCardText.TUMBOL_2, 
						 	   HdCardText.AMPHUR_2,   "", 
						 	   "",		 	HdCardText.TEL,			""};
		
		if (record == null) {
			return address;
		}

		
		// check post no. and province for add text
		boolean bangkok = itisBangkok(record);
		
		if (bangkok)
			field = fieldTextB;
		else
			field = fieldText;
		
		// Parts run up to the zip code (12), or up to the phone (13) when telNeed is set. The loop
		// stops early once both lines are used.
		for (int i = 0; i <= (telNeed? 13: 12) && index <= 1; ++i) {
			String value = "";
			switch (i) {
			case 0 : value 	= record.get("place"); break;
			case 1 : value 	= record.get("number"); break;
			case 2 : value	= record.get("moo"); break;
			case 3 : value	= record.get("village"); break;
			case 4 : value	= record.get("building"); break;
			case 5 : value	= record.get("floor"); break;
			case 6 : value	= record.get("room"); break;
			case 7 : value	= record.get("soi"); break;
			case 8 : value	= record.get("road"); break;
			case 9 : value	= record.get("district"); break;
			case 10: value	= record.get("amphur"); break;
			case 11: value	= record.get("province"); break;
			case 12: value 	= record.get("zipCode").substring(0, 5); break;
			case 13: value 	= record.get("phoneNumber"); break;
			default: break;
			}
				
			if (value.trim().length() > 0) {
				String subad = field[i] + value + " ";
				String newad = address[index] + subad;
				// A part that would push the current line past maxChar goes to the next line, and
				// the sub-district (part 9) always starts line two. Parts arriving after index
				// reaches 2 are dropped. For example, with maxChar 10, line one "ABC " plus
				// "DEFGHIJK " trims to 12 characters, so DEFGHIJK goes to line two.
				if (newad.trim().length() > maxChar) // next line
					index++;
				else if (index == 0 && i == 9) // ตำบล
					index++;

				if (index < 2)
					address[index] = address[index] + subad;

			}
		}
		
		// ตัดช่องว่างซ้าย-ขวา
		address[0] = address[0].trim();
		address[1] = address[1].trim();
		
		return address;
	}

	public static boolean itisBangkok(Record record) {
		String province = record.get("province").trim();
		String zipCode  = record.get("zipCode").trim();
		
		// A province or zip code shorter than two characters is never treated as Bangkok.
		if (province.length() < 2) return false;
		if (zipCode.length()  < 2) return false;
		
		// True when the province starts with the given two-character prefix or equals the given
		// name. Otherwise true when the zip code starts with 10 and is none of the seven listed
		// codes.
		if (M.match(2, province.substring(0, 2), 0, "\u00a1\u00b7", 0) ||
			       province.compareTo(M.stou("\u00a1\u00c3\u00d8\u00a7\u00e0\u00b7\u00be")) == 0) {
			return true;
		} else if (M.match(2, zipCode, 0, "10", 0) && 
			zipCode.compareTo("10270") != 0 &&
			zipCode.compareTo("10560") != 0 &&
			zipCode.compareTo("10540") != 0 &&
			zipCode.compareTo("10130") != 0 &&
			zipCode.compareTo("10280") != 0 &&
			zipCode.compareTo("10550") != 0 &&
			zipCode.compareTo("10290") != 0) {
			return true;
		}
		return false;
	}
}
