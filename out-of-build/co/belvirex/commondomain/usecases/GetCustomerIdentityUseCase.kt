/*
 * Builds a custom block's customer identity from the user repository's current user, or returns
 * null when there is no user. The customer access token is filled in only while the
 * return-session-token feature flag is on; otherwise it is null.
 */
package co.belvirex.commondomain.usecases

import co.belvirex.commondomain.featureflags.FeatureFlagRepository
import co.belvirex.commondomain.featureflags.FeatureFlagRepositoryInterface
import co.belvirex.commondomain.interfaces.UserRepositoryInterface
import co.belvirex.commondomain.pokos.customblock.CustomBlockCustomerIdentity
import javax.inject.Inject

class GetCustomerIdentityUseCase @Inject constructor(
    private val userRepository: UserRepositoryInterface,
    private val featureFlagRepository: FeatureFlagRepositoryInterface = FeatureFlagRepository
) {

    suspend operator fun invoke(): CustomBlockCustomerIdentity? {
        val user = userRepository.getUser() ?: return null

        return CustomBlockCustomerIdentity(
            email = user.email,
            firstName = user.firstName,
            shopifyID = user.id,
            customerAccessToken = if (featureFlagRepository.isReturnSessionTokenInGetCustomerIdentityEnabled()) {
                user.userToken.token
            } else {
                null
            }
        )
    }
}
