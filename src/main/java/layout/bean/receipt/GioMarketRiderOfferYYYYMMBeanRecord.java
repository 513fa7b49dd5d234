package layout.bean.receipt;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between GioMarketRiderOfferYYYYMMBeanBean and a Record of gioMarketRiderOfferYYYYMMBean@receipt.
public class GioMarketRiderOfferYYYYMMBeanRecord {
	public static Record getRecord(GioMarketRiderOfferYYYYMMBeanBean bean) {
		return BeanRecord.toRecord(bean, "gioMarketRiderOfferYYYYMMBean@receipt");
	}

	public static GioMarketRiderOfferYYYYMMBeanBean getGioMarketRiderOfferYYYYMMBeanBean(Record record) {
		return (GioMarketRiderOfferYYYYMMBeanBean) BeanRecord.toBean(record, GioMarketRiderOfferYYYYMMBeanBean.class);
	}
}
