package com.privalia.tara.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.privalia.honeyside.R;
import com.privalia.tara.store.api.StoreCommunicator;
import com.privalia.tara.store.model.Product;
import com.privalia.tara.store.model.ProductOption1;
import com.privalia.tara.store.model.ProductOption2;
import com.privalia.tara.ui.BaseActivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * One product ("product"): its picture, price, description and options; the picture opens the
 * product's media, and the buttons put it in the cart or buy it at once.
 */
public class StoreProductViewActivity extends BaseActivity implements View.OnClickListener {
    Product product;
    StoreCommunicator communicator;
    private Spinner option1Spinner;
    private Spinner option2Spinner;
    private EditText quantityEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goodsstore_product_view);
        option1Spinner = (Spinner) findViewById(R.id.spinnerOption1);
        option2Spinner = (Spinner) findViewById(R.id.spinnerOption2);
        quantityEdit = (EditText) findViewById(R.id.editTextQuantity);
        for (int id : new int[]{R.id.imgProduct, R.id.textViewDetail, R.id.btnCart, R.id.btnBuy}) {
            findViewById(id).setOnClickListener(this);
        }
        communicator = new StoreCommunicator(this, this);
        showProduct((Product) getIntent().getParcelableExtra("product"));
        communicator.loadProduct(product.getProductSeq(), new ProductLoadCallback(this));
    }

    void showProduct(Product shown) {
        product = shown;
        ((TextView) findViewById(R.id.textViewName)).setText(product.getName());
        ((TextView) findViewById(R.id.textViewPrice)).setText(NumberFormat.getCurrencyInstance(Locale.US).format(product.getSalePrice()));
        ((TextView) findViewById(R.id.textViewDescription)).setText(product.getDescription());
        ImageLoader.getInstance().displayImage(product.getMainImgUrl(), (ImageView) findViewById(R.id.imgProduct));
        ArrayList<String> names1 = new ArrayList<String>();
        if (product.getOption1() != null) {
            for (ProductOption1 option : product.getOption1()) {
                names1.add(option.getName());
            }
        }
        ArrayList<String> names2 = new ArrayList<String>();
        if (product.getOption2() != null) {
            for (ProductOption2 option : product.getOption2()) {
                names2.add(option.getName());
            }
        }
        option1Spinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, names1));
        option2Spinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, names2));
        option1Spinner.setVisibility(names1.isEmpty() ? View.GONE : View.VISIBLE);
        option2Spinner.setVisibility(names2.isEmpty() ? View.GONE : View.VISIBLE);
    }

    int option1Seq() {
        int position = option1Spinner.getSelectedItemPosition();
        return position < 0 ? 0 : product.getOption1().get(position).getProductOption1Seq();
    }

    int option2Seq() {
        int position = option2Spinner.getSelectedItemPosition();
        return position < 0 ? 0 : product.getOption2().get(position).getProductOption2Seq();
    }

    int quantity() {
        try {
            return Math.max(1, Integer.parseInt(quantityEdit.getText().toString().trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgProduct) {
            if (product.getDetailImgUrls() != null && !product.getDetailImgUrls().isEmpty()) {
                startActivity(new Intent(this, StoreProductMediaActivity.class).putParcelableArrayListExtra("medias", product.getDetailImgUrls()));
            }
        } else if (id == R.id.textViewDetail) {
            if (product.getLink() != null && product.getLink().length() > 0) {
                startActivity(new Intent(this, StoreWebActivity.class).putExtra("url", product.getLink()));
            }
        } else if (id == R.id.btnCart) {
            communicator.addCart(product.getProductSeq(), option1Seq(), option2Seq(), quantity(), new CartAddCallback(this));
        } else {
            communicator.loadDirectOrder(product.getProductSeq(), option1Seq(), option2Seq(), quantity(), new DirectOrderCallback(this));
        }
    }
}
