/*
 * Converts GioMarketRiderOfferYYYYMMBean to and from a Record through BeanRecord. The layout name
 * is a fixed literal, so every call targets the same layout.
 */
package layout.bean.receipt;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between GioMarketRiderOfferYYYYMMBean and a Record of gio_market_riderofferYYYYMM@receipt.
public class GioMarketRiderOfferYYYYMMBeanRecord {
	public static Record getRecord(GioMarketRiderOfferYYYYMMBean bean) {
		return BeanRecord.toRecord(bean, "gio_market_riderofferYYYYMM@receipt");
	}

	public static GioMarketRiderOfferYYYYMMBean getGioMarketRiderOfferYYYYMMBean(Record record) {
		// Casting toBean's result fails with ClassCastException on any other type.
		return (GioMarketRiderOfferYYYYMMBean) BeanRecord.toBean(record, GioMarketRiderOfferYYYYMMBean.class);
	}
}
