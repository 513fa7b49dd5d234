/*
 * Holds a fixed table of section ids, each with a long name, a short name and a one-letter
 * function code, kept in four public arrays that line up by index. Each lookup method scans
 * sectionId in order with equals and returns the entry at the same index from its own array, or a
 * default when the key is absent.
 */
package rte.bl.underwrite.contentreport;

import manit.M;

public class UnderwrtSection
{
	/**
	 * Position i here keys entry i of sectionName, shortName and sectionFunction, so all four
	 * arrays must keep the same length and order; if a parallel array is shorter, looking up a
	 * trailing id throws ArrayIndexOutOfBoundsException.
	 */
	public static String[] sectionId=
		{"1100","1110","1120","1130","1140","1720","1160","1170","1180"};
	public static String[] sectionName={
			M.stou("\u00ca\u00d2\u00c2\u00a7\u00d2\u00b9\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00aa\u00d5\u00c7\u00d4\u00b5\u00c3\u00d2\u00c2\u00ba\u00d8\u00a4\u00a4\u00c5")
			,M.stou("\u00ca\u00e8\u00c7\u00b9\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00aa\u00d5\u00c7\u00d4\u00b5 1")
			,M.stou("\u00ca\u00e8\u00c7\u00b9\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00aa\u00d5\u00c7\u00d4\u00b5 2")
			,M.stou("\u00ca\u00e8\u00c7\u00b9\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00aa\u00d5\u00c7\u00d4\u00b5 3")
			,M.stou("\u00ca\u00e8\u00c7\u00b9\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00aa\u00d5\u00c7\u00d4\u00b5 4")
			,M.stou("\u00ca\u00e8\u00c7\u00b9\u00e0\u00b7\u00a4\u00b9\u00d4\u00a4\u00be\u00d1\u00b2\u00b9\u00d2\u00e1\u00c5\u00d0\u00ca\u00b9\u00d1\u00ba\u00ca\u00b9\u00d8\u00b9\u00c3\u00d0\u00ba\u00ba\u00bb\u00af\u00d4\u00ba\u00d1\u00b5\u00d4\u00a7\u00d2\u00b9\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9")
			,M.stou("\u00ca\u00e8\u00c7\u00b9\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00aa\u00d5\u00c7\u00d4\u00b5 5")
			,M.stou("\u00ca\u00e8\u00c7\u00b9\u00b5\u00c3\u00c7\u00a8\u00ca\u00cd\u00ba\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00aa\u00d5\u00c7\u00d4\u00b5")
			,M.stou("\u00ca\u00e8\u00c7\u00b9\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00aa\u00d5\u00c7\u00d4\u00b5 6")
	};

	public static String[] shortName={
			 M.stou("\u00ca\u00d2\u00c2\u00a7\u00d2\u00b9\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9")
			 ,M.stou("\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 1")  
			 ,M.stou("\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 2")  
			 ,M.stou("\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 3")  
			 ,M.stou("\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 4")  
			 ,M.stou("\u00e0\u00b7\u00a4\u00b9\u00d4\u00a4\u00be\u00d1\u00b2\u00b9\u00d2") 
			 ,M.stou("\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 5") 
			 ,M.stou("\u00b5\u00c3\u00c7\u00a8\u00ca\u00cd\u00ba")
			 ,M.stou("\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 6 ")
	};
	
	/**
	 * Function code per section, either "N" or "P"; getFunction also gives "N" for ids not in the
	 * table.
	 */
	public static String[] sectionFunction={
		"N","P","P","P","P","N","P","N","P"
	};
	
	/**
	 * A null or unknown key matches no id, since equals(null) is false, and yields the empty
	 * string; if an id were listed twice, the first match would win.
	 */
	public static String getSectionName(String key) {
		for (int i=0;i<sectionId.length;i++) {
			if (sectionId[i].equals(key))
				return sectionName[i];
		}
		return "";
	}
	
	public static String getShortSectionName(String key) {
		for (int i=0;i<sectionId.length;i++) {
			if (sectionId[i].equals(key))
				return shortName[i];
		}
		return "";
	}
	
	public static String getFunction(String key) {
		for (int i=0;i<sectionId.length;i++) {
			if (sectionId[i].equals(key))
				return sectionFunction[i];
		}
		return "N";
	}
	
	/**
	 * Returns the array position, for example "1120" gives 2 and "1720" gives 5, or -1 when the
	 * key is absent, so callers must check the result before using it as an index.
	 */
	public static int getIndex(String key) {
		for (int i=0;i<sectionId.length;i++) {
			if (sectionId[i].equals(key))
				return i;
		}
		return -1;
	}	
}
