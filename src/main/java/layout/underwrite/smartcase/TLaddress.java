package layout.underwrite.smartcase;

import layout.LRecord;

/**
 * Address row of the smart-case export (TestCase, table "addressfile") keyed on customerID: the
 * fields TestCase sets, "Com" twins from the first address, names at the address tables' widths.
 */
public class TLaddress extends LRecord
{
  public void defineLayout()
  {
    // customerID is the key shared with TLapplication, 20 wide in both.
    field("customerID", 'T', 20);
    field("personType", 'T', 20);
    field("sequence", 'T', 2);
    field("place", 'T', 20);
    field("number", 'T', 20);
    field("building", 'T', 20);
    field("floor", 'T', 20);
    field("room", 'T', 6);
    field("moo", 'T', 20);
    field("village", 'T', 20);
    field("soi", 'T', 20);
    field("road", 'T', 20);
    field("zipCode", 'T', 5);
    field("district", 'T', 20);
    field("amphur", 'T', 20);
    field("province", 'T', 20);
    // The Com fields repeat the first-address fields one for one with the same widths, e.g. room
    // and roomCom both 6.
    field("placeCom", 'T', 20);
    field("numberCom", 'T', 20);
    field("buildingCom", 'T', 20);
    field("floorCom", 'T', 20);
    field("roomCom", 'T', 6);
    field("mooCom", 'T', 20);
    field("villageCom", 'T', 20);
    field("soiCom", 'T', 20);
    field("roadCom", 'T', 20);
    field("zipCodeCom", 'T', 5);
    field("districtCom", 'T', 20);
    field("amphurCom", 'T', 20);
    field("provinceCom", 'T', 20);
    // The zip code name fields keep the zip code width of 5; the other name fields are 60.
    field("zipCodeName", 'T', 5);
    field("zipCodeComName", 'T', 5);
    field("districtname", 'T', 60);
    field("districtComname", 'T', 60);
    field("amphurname", 'T', 60);
    field("amphurComname", 'T', 60);
    field("provincename", 'T', 60);
    field("provinceComname", 'T', 60);
  }
}
