package utility.ul.underwrite;

/**
 * One rider of an application as {riderType, sum, premium, status, extraPremium, extraRate}:
 * from a new-business rider (its contract is the rider type, the extra is extraEM plus extraEU),
 * or from the application files: the main life rider from the application record (lifeSum,
 * lifePremium, class) or a rider record, with the premium and rate of its extra record if any.
 */
public class NBrider {

	private String[] value = new String[0];

	public NBrider()
	{
	}

	public NBrider(manit.Record nbRider)
	{
		// extraEM and extraEU are added as numbers. A new-business rider has no extra rate, so the
		// last slot is "".
		value = new String[] { nbRider.get("contract").trim(), nbRider.get("sum").trim(), nbRider.get("premium").trim(),
			nbRider.get("status").trim(), manit.M.addnum(nbRider.get("extraEM"), nbRider.get("extraEU")).trim(), "" };
	}

	public NBrider(boolean main, manit.Record r, manit.Record extra)
	{
		// For the main rider, r is the application record and the type is always the life rider.
		String type = main ? insure.RiderType.LIFE : r.get("riderType");
		String sum = main ? r.get("lifeSum") : r.get("sum");
		String premium = main ? r.get("lifePremium") : r.get("premium");
		String status = main ? r.get("class") : r.get("status");
		value = new String[] { type.trim(), sum.trim(), premium.trim(), status.trim(),
			extra == null ? "0" : extra.get("extraPremium").trim(), extra == null ? "" : extra.get("EmRate").trim() };
	}

	public String[] get()
	{
		return value;
	}
}
