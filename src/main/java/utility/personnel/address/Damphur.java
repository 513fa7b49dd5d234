package utility.personnel.address;

/** The personnel system's Damphur: the same cursor on the address tables as utility.address.Damphur. */
public class Damphur extends utility.address.Damphur {
}
