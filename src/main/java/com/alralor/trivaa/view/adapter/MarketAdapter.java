package com.alralor.trivaa.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.LivesRowBinding;
import com.alralor.trivaa.binding.LifeLayoutRowBinding;
import com.alralor.trivaa.binding.BuyLifeRowBinding;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.Product;
import com.alralor.trivaa.model.UserProfile;
import com.alralor.trivaa.view.activity.MarketActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Market list: one row per product, then one extra trailing row whose type depends on the premium
 * flag. That is why getItemCount returns products.size() + 1.
 */
public class MarketAdapter extends RecyclerView.Adapter {

    private List<Product> products;
    private MarketActivity.LifeButtonListener listener;

    private Disposable countdownDisposable;
    private long renewalMillis;
    private long remainingMillis;

    public MarketAdapter(MarketActivity.LifeButtonListener listener) {
        this.listener = listener;
        // When no products are cached, it falls back to the cached user's lives. The list must end
        // up non-null because getItemCount and getItemViewType read its size.
        if (PrizeApplication.getInstance().getPreferences().getProducts() == null)
            products = PrizeApplication.getInstance().getPreferences().getMeta().getLives();
        else
            products = PrizeApplication.getInstance().getPreferences().getProducts();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below products.size() are product rows (100). The single extra position is the
        // premium offer (101), or the renewal row (102) when is_premium is 1.
        if (position < products.size()) return 100;
        else {
            if (PrizeApplication.getInstance().getPreferences().getData().getIs_premium() == 1)
                return 102;
            else return 101;
        }
    }

    @NonNull
    @Override
    public MarketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 100:
                LifeLayoutRowBinding lifeCountBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.life_layout_row,
                        parent,
                        false
                );
                return new MarketViewHolder(lifeCountBinding);
            case 101:
                BuyLifeRowBinding buyLifeBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.buy_life_row,
                        parent,
                        false
                );
                return new MarketViewHolder(buyLifeBinding);
            case 102:
                LivesRowBinding livesBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.lives_row,
                        parent,
                        false
                );
                return new MarketViewHolder(livesBinding);
            default:
                return new MarketViewHolder(DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.life_layout_row,
                        parent,
                        false
                ));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's view type rather than on position, so each cast matches the
        // binding inflated for that type in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case 100:
                bindProductRow((MarketViewHolder) holder, products.get(holder.getAdapterPosition()));
                break;
            case 101:
                bindPremiumRow((MarketViewHolder) holder);
                break;
            case 102:
                bindRenewalRow((MarketViewHolder) holder);
                break;
        }

        // Renewal rows get no click listener, and onItemClick does nothing for type 102 either.
        if (holder.getItemViewType() != 102)
            ((MarketViewHolder) holder).binding.getRoot().setOnClickListener(v -> onItemClick((MarketViewHolder) holder, v));

    }

    /**
     * The position is read at click time, so the click maps to whatever product sits at that row
     * when tapped.
     */
    private void onItemClick(@NonNull MarketViewHolder holder, View view) {
        if (holder.getItemViewType() == 100) {
            listener.onLifeSelected(products.get(holder.getAdapterPosition()));
        } else if (holder.getItemViewType() == 101) {
            listener.onLandingRequested();
        }
    }

    private void bindPremiumRow(MarketViewHolder holder) {
        BuyLifeRowBinding binding = (BuyLifeRowBinding) holder.binding;
        binding.title.setText(Utils.getPreferenceValue("MARKET_BE_PREMIUM_TITLE"));
        binding.body.setText(Utils.getPreferenceValue("MARKET_BE_PREMIUM_SUBTITLE"));
    }

    private void bindRenewalRow(MarketViewHolder holder) {
        LivesRowBinding binding = (LivesRowBinding) holder.binding;
        if (((UserProfile) PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0)).getJoker_renewable() == 1)
            binding.icon.setImageResource(R.drawable.subs_heart_fill);
        else binding.icon.setImageResource(R.drawable.subs_heart_empty);

        binding.label.setText(Utils.getPreferenceValue("MARKET_BE_PREMIUM_RENEWAL_DATE"));
        // The countdown is started at most once per adapter. Later rebinds only refresh the icon
        // and static label, while the running subscription keeps writing to the binding it
        // captured first.
        if (countdownDisposable != null)
            return;

        // The renewal date is parsed as "yyyy-MM-dd HH:mm:ss" in the device locale. renewalMillis
        // is the time left from now; a date one hour ahead gives about 3,600,000.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            renewalMillis = simpleDateFormat.parse(((UserProfile) PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0)).getJoker_renew_date()).getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Ticks once per second and shows the time left until the renewal date
        countdownDisposable = Observable
                .interval(1L, TimeUnit.SECONDS)
                .take(renewalMillis)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The tick value is treated as elapsed seconds, so the remaining time
                        // drops by 1000 ms per tick.
                        remainingMillis = renewalMillis - (aLong * 1000);
                        // Under one hour the format is mm:ss, otherwise hh:mm:ss. For example,
                        // 3,725,000 ms gives "01:02:05" and 125,000 ms gives "02:05".
                        String time = TimeUnit.MILLISECONDS.toHours(remainingMillis) == 0 ? String.format(Locale.getDefault(), "%02d:%02d",
                                TimeUnit.MILLISECONDS.toMinutes(remainingMillis) -
                                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(remainingMillis)),
                                TimeUnit.MILLISECONDS.toSeconds(remainingMillis) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remainingMillis))) : String.format(Locale.getDefault(), "%02d:%02d:%02d",
                                TimeUnit.MILLISECONDS.toHours(remainingMillis),
                                TimeUnit.MILLISECONDS.toMinutes(remainingMillis) -
                                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(remainingMillis)),
                                TimeUnit.MILLISECONDS.toSeconds(remainingMillis) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remainingMillis)));
                        // Once the renewal time has passed, the label keeps the last value it
                        // showed.
                        if (0 <= remainingMillis) {
                            binding.label.setText(Utils.getPreferenceValue("MARKET_BE_PREMIUM_RENEWAL_DATE")+"\n"+time);
                        }
                    }
                });

    }

    private void bindProductRow(MarketViewHolder holder, Product product) {
        LifeLayoutRowBinding binding = (LifeLayoutRowBinding) holder.binding;
        // The market price is shown when present; otherwise the plain prices value is used.
        binding.lifeCount.setText(
                product.getMarketPrice() == null ? product.getPrices() :
                        product.getMarketPrice()
        );
        // One life uses the singular button text. Larger sizes fill the {lives} placeholder, so
        // size 5 inserts "5".
        if (product.getSize() == 1)
            binding.price.setText(Utils.getPreferenceValue("MARKET_BUY_LIFE_BUTTON"));
        else
            binding.price.setText(
                    Utils.getPreferenceValue("MARKET_BUY_LIVES_BUTTON")
                            .replace(
                                    "{lives}",
                                    product.getSize() + ""
                            )
            );

    }

    /**
     * Reloads from cached products only, with no fallback to user lives, and redraws every row.
     */
    public void refreshProducts() {
        products = PrizeApplication.getInstance().getPreferences().getProducts();
        notifyDataSetChanged();
    }

    /**
     * countdownDisposable stays non-null after this, so bindRenewalRow will not start another
     * countdown on this adapter.
     */
    public void cancelCountdown(){
        if (countdownDisposable != null) countdownDisposable.dispose();
    }

    @Override
    public int getItemCount() {
        return products.size() + 1;
    }

    /**
     * Holds the generic binding; each bind method casts it to the type inflated for its view type.
     */
    static class MarketViewHolder extends RecyclerView.ViewHolder {

        ViewDataBinding binding;

        MarketViewHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
