/*
 * Lists the user's support requests. onCreateView builds the binding and a SupportListViewModel
 * once, and onViewCreated starts the load and observes supportResponses. It shows a SupportAdapter
 * list when data is present and the empty group otherwise. An item picked in the adapter returns
 * through onValue, which opens SupportMessagesFragment with the request's id and expired flag, and
 * the new-form buttons open SupportFormFragment. Both paths set SupportFormFragment.submitted and
 * replace the fragment through SupportActivity.
 */
package com.alralor.trivaa.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.FragmentSupportBinding;
import com.alralor.trivaa.helper.AnimationHelper;
import com.alralor.trivaa.helper.Callbacks;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.SupportDetail;
import com.alralor.trivaa.model.SupportResponse;
import com.alralor.trivaa.view.activity.SupportActivity;
import com.alralor.trivaa.view.adapter.SupportAdapter;
import com.alralor.trivaa.viewmodel.SupportListViewModel;

public class SupportFragment extends BackNavigationFragment implements Callbacks.GenericCallback<SupportDetail>{

    private FragmentSupportBinding binding;
    private SupportListViewModel viewModel;
    private View.OnClickListener clickListener = v -> onButtonClick(v);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Built once per instance, so returning from a later screen reuses the same view and view
        // model.
        if (binding == null) {

            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_support, container, false);
            viewModel = new SupportListViewModel();
            binding.setViewModel(viewModel);
            binding.setLabels(PrizeApplication.getInstance().getPreferences().getCachedParams());
            AnimationHelper.getInstance().playFragmentEnter(getActivity(), binding.getRoot());
            binding.toolbar.titleText.setText(Utils.getPreferenceValue("CONTACT_US_NAVIGATION_TITLE"));
            bindBackButton(binding.toolbar.backButton);
            binding.toolbar.container.setVisibility(View.VISIBLE);
            binding.titleText.setOnClickListener(clickListener);
            binding.toolbar.container.setOnClickListener(clickListener);
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The load starts before the observer is attached. A LiveData observer still receives the
        // latest value once it becomes active, so an early result is kept.
        viewModel.loadSupport();

        viewModel.supportResponses.observe(getViewLifecycleOwner(), new Observer<SupportResponse>() {
            @Override
            public void onChanged(@Nullable SupportResponse supportResponse) {

                // A null response, null data and an empty list all count as no requests. The empty
                // group is shown and the recycler keeps whatever visibility it had.
                if(supportResponse != null && supportResponse.getData() != null && !supportResponse.getData().isEmpty()){

                    binding.group.setVisibility(View.GONE);
                    binding.recycler.setVisibility(View.VISIBLE);
                    // This fragment is the item callback, so item taps arrive in onValue.
                    binding.recycler.setAdapter(new SupportAdapter(supportResponse.getData(),SupportFragment.this));
                } else {

                    binding.group.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    private void onButtonClick(View view) {

        // Both ids take the same path; any other view id does nothing.
        switch (view.getId()){

            case R.id.addSupport:
            case R.id.newFormButton:

                // Skipped while detached, since there is no activity to replace fragments in.
                if(getActivity() != null){

                    ((SupportActivity)getActivity()).replaceFragment(SupportFormFragment.class,null);
                    SupportFormFragment.submitted = true;
                }

                break;

        }

    }

    @Override
    public void onValue(SupportDetail supportDetail) {

        // Stored under the keys that SupportMessagesFragment reads to build its view model.
        Bundle args = new Bundle();
        args.putInt("supportId",supportDetail.getId());
        args.putBoolean("isExpired",supportDetail.isExpired());
        // The cast below requires the host to be a SupportActivity.
        if(getActivity() != null){

            SupportFormFragment.submitted = true;
            ((SupportActivity)getActivity()).replaceFragment(SupportMessagesFragment.class,args);
        }

    }
}
