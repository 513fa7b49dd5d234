/*
 * Registers named cell formats for spreadsheet output on top of Iformat, all in the font family
 * passed to the superclass. The constructor first builds fonts in several point sizes, then pairs
 * each font with an alignment and a colour under a short name. Names ending in Y, R or B use
 * yellow, orange or pale blue in place of white.
 */
package rte.bl.underwrite.report;

import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.write.WritableFont;

import utility.cimb.excel.Iformat;

public class FormatByExcel
  extends Iformat
{
  
  public 
  FormatByExcel() throws Exception
  {
    super("Cordia New") ;
      
    WritableFont fhn18b = getFont(18,true,false,Colour.BLACK) ;
    WritableFont fhn17b = getFont(17,true,false,Colour.BLACK) ;
    WritableFont fhn16 = getFont(16,false,false,Colour.BLACK) ;
    WritableFont fhn16b = getFont(16,true,false,Colour.BLACK) ;
    WritableFont fhn14 = getFont(14,false,false,Colour.BLACK) ;
    WritableFont fhn14b = getFont(14,true,false,Colour.BLACK) ;
    WritableFont fhn16BlueTh = getFont(16,false,false,Colour.BLUE) ;

    // The header uses the 18-point font and most plain formats use 16-point. Names with B14 or
    // ending in BL use the 14-point bold font, names with BL16 use the 16-point bold one, and
    // names ending in L use the 14-point plain font.
    addFormat("header",getStringFormat(fhn18b,Alignment.CENTRE,Colour.PALE_BLUE),false) ;
    addFormat("title", getStringFormat(fhn16,Alignment.CENTRE,Colour.PALE_BLUE),false) ;
    // total, right, rightY and rightR are built as number formats rather than string formats, so
    // they suit numeric cells; rightS is the string counterpart of right.
    addFormat("total", getNumberFormat(fhn16,Colour.PALE_BLUE,0),false) ;
    addFormat("left",  getStringFormat(fhn16,Alignment.LEFT,Colour.WHITE),false) ;
    addFormat("right", getNumberFormat(fhn16,Colour.WHITE,0),false) ;
    addFormat("rightS", getStringFormat(fhn16,Alignment.RIGHT,Colour.WHITE),false) ;
    addFormat("centre", getStringFormat(fhn16,Alignment.CENTRE,Colour.WHITE),false) ;
    addFormat("centreB14", getStringFormat(fhn14b,Alignment.CENTRE,Colour.WHITE),false) ;
    addFormat("rightB14", getStringFormat(fhn14b,Alignment.RIGHT,Colour.WHITE),false) ;
    addFormat("leftB14", getStringFormat(fhn14b,Alignment.LEFT,Colour.WHITE),false) ;
    // The third addFormat argument is true for every L-family name and for the 14-point bold
    // orange, yellow and pale-blue variants below. It is false for the 16-point colour variants
    // and for every format registered above this line.
    addFormat("centreBL16",getStringFormat(fhn16b,Alignment.CENTRE,COL.WHITE),true) ;
    addFormat("rightBL16",getStringFormat(fhn16b,Alignment.RIGHT,COL.WHITE),true) ;
    addFormat("leftBL16",getStringFormat(fhn16b,Alignment.LEFT,COL.WHITE),true) ;
    addFormat("centreBL",getStringFormat(fhn14b,Alignment.CENTRE,COL.WHITE),true) ;
    addFormat("rightBL",getStringFormat(fhn14b,Alignment.RIGHT,COL.WHITE),true) ;
    addFormat("leftBL",getStringFormat(fhn14b,Alignment.LEFT,COL.WHITE),true) ;
    addFormat("centreL",getStringFormat(fhn14,Alignment.CENTRE,COL.WHITE),true) ;
    addFormat("rightL",getStringFormat(fhn14,Alignment.RIGHT,COL.WHITE),true) ;
    addFormat("leftL",getStringFormat(fhn14,Alignment.LEFT,COL.WHITE),true) ;
    addFormat("leftY", getStringFormat(fhn16,Alignment.LEFT,Colour.YELLOW),false) ;
    addFormat("rightY", getNumberFormat(fhn16,Colour.YELLOW,0),false) ;
    addFormat("centreY", getStringFormat(fhn16,Alignment.CENTRE,Colour.YELLOW),false) ;
    addFormat("leftR", getStringFormat(fhn16,Alignment.LEFT,Colour.ORANGE),false) ;
    addFormat("rightR", getNumberFormat(fhn16,Colour.ORANGE,0),false) ;
    addFormat("centreR", getStringFormat(fhn16,Alignment.CENTRE,Colour.ORANGE),false) ;
    addFormat("leftBLR", getStringFormat(fhn14b,Alignment.LEFT,Colour.ORANGE),true) ;
    addFormat("rightBLR", getStringFormat(fhn14b,Alignment.RIGHT,Colour.ORANGE),true) ;
    addFormat("centreBLR", getStringFormat(fhn14b,Alignment.CENTRE,Colour.ORANGE),true) ;
    addFormat("leftBLY", getStringFormat(fhn14b,Alignment.LEFT,Colour.YELLOW),true) ;
    addFormat("rightBLY", getStringFormat(fhn14b,Alignment.RIGHT,Colour.YELLOW),true) ;
    addFormat("centreBLY", getStringFormat(fhn14b,Alignment.CENTRE,Colour.YELLOW),true) ;
    addFormat("leftBLB", getStringFormat(fhn14b,Alignment.LEFT,Colour.PALE_BLUE),true) ;
    addFormat("rightBLB", getStringFormat(fhn14b,Alignment.RIGHT,Colour.PALE_BLUE),true) ;
    addFormat("centreBLB", getStringFormat(fhn14b,Alignment.CENTRE,Colour.PALE_BLUE),true) ;
  }
}
