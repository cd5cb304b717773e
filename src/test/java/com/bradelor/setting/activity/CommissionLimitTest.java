package com.bradelor.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradelor.R;
import com.bradelor.setting.SettingTestBase;
import com.bradelor.setting.bean.CommissionSchemeBean;

import org.junit.Test;

import java.util.ArrayList;

public class CommissionLimitTest extends SettingTestBase {

    @Test
    public void limitedGoodsShowTheSchemesCategoriesTicked() throws Exception {
        replyTo("base/goods-class/index", "{\"total\":\"2\",\"rows\":[{\"id\":1,\"class_name\":\"饮料\"},{\"id\":2,\"class_name\":\"零食\"}]}");
        replyTo("base/brand/index", "{\"total\":\"0\",\"rows\":[]}");
        CommissionSchemeBean.ClassListBean limited = new CommissionSchemeBean.ClassListBean();
        limited.class_id = 2;
        ArrayList<CommissionSchemeBean.ClassListBean> classes = new ArrayList<>();
        classes.add(limited);
        CommissionLimitGoodActivity a = start(CommissionLimitGoodActivity.class, intent(CommissionLimitGoodActivity.class)
                .putExtra("position", 0).putExtra("is_edit", 1)
                .putParcelableArrayListExtra("id_class", classes)
                .putParcelableArrayListExtra("id_brand", new ArrayList<CommissionSchemeBean.BrandListBean>()));
        assertEquals("品类", text(a, R.id.tv_left));
        assertTrue(a.findViewById(R.id.tv_left).isSelected());
        View page = a.fragments.get(0).getView();
        assertEquals(View.GONE, page.findViewById(R.id.btn_view).getVisibility());
        assertFalse(page.findViewById(R.id.btn).isShown());
        RecyclerView rv = list(page, R.id.recyclerView);
        assertFalse(((CheckBox) row(rv, 0).findViewById(R.id.check_sel)).isChecked());
        assertTrue(((CheckBox) row(rv, 1).findViewById(R.id.check_sel)).isChecked());

        click(a.findViewById(R.id.tv_action));
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(a.findViewById(R.id.tv_action).isSelected());
    }

    @Test
    public void limitedStaffSearchesAndShowsTheScheme() throws Exception {
        replyTo("base/user/depart-user", "[{\"id\":3,\"depart_txt\":\"销售部\",\"user\":[{\"id\":11,\"user_name\":\"李四\"}]}]");
        CommissionSchemeBean.UserListBean picked = new CommissionSchemeBean.UserListBean();
        picked.user_id = 11;
        picked.user_name = "李四";
        ArrayList<CommissionSchemeBean.UserListBean> ids = new ArrayList<>();
        ids.add(picked);
        CommissionLimitPeopleActivity a = start(CommissionLimitPeopleActivity.class,
                intent(CommissionLimitPeopleActivity.class).putExtra("is_edit", 1).putParcelableArrayListExtra("ids", ids));
        assertEquals("限定员工", text(a, R.id.toolbar_title));
        assertEquals("0", request("base/user/depart-user").get("status"));
        assertEquals(View.GONE, a.findViewById(R.id.btnView).getVisibility());
        assertFalse(a.findViewById(R.id.btn).isShown());
        RecyclerView rv = list(a, R.id.rv);
        assertEquals("销售部", rowText(rv, 0, R.id.tv_depart));

        assertShows(a.findViewById(R.id.etSearch));
        ((android.widget.EditText) a.findViewById(R.id.etSearch)).setText("李");
        click(a.findViewById(R.id.tvSearch));
        assertEquals("李", request("base/user/depart-user").get("keyword"));
    }
}
