/*
 * getRecord passes the bean and the fixed market_riderofferYYYYMM layout name to BeanRecord. The
 * reverse call casts BeanRecord's result back to the bean type.
 */
package layout.bean.receipt;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Market_riderofferYYYYMMBean and a Record of market_riderofferYYYYMM@receipt.
public class Market_riderofferYYYYMMRecord {
	public static Record getRecord(Market_riderofferYYYYMMBean bean) {
		return BeanRecord.toRecord(bean, "market_riderofferYYYYMM@receipt");
	}

	public static Market_riderofferYYYYMMBean getMarket_riderofferYYYYMMBean(Record record) {
		return (Market_riderofferYYYYMMBean) BeanRecord.toBean(record, Market_riderofferYYYYMMBean.class);
	}
}
