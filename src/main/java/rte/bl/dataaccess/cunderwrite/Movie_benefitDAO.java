/*
 * Configures TableDAO with table "movie_benefit" in "cunderwrite" and row class Movie_benefitBean,
 * and adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Movie_benefitBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to movie_benefit@cunderwrite.
public class Movie_benefitDAO extends TableDAO {
	public Movie_benefitDAO(UserInfo userInfo) {
		super(userInfo, "movie_benefit", "cunderwrite", Movie_benefitBean.class);
	}
}
