package utility.personnel.address;

/** The personnel system's Dtambon: the same cursor on the address tables as utility.address.Dtambon. */
public class Dtambon extends utility.address.Dtambon {
}
